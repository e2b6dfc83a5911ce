/*
 * Turns signs into voting points. A player with umfrage.setsign who writes [Umfrage] on the first
 * line gets that line recoloured. Right-clicking a sign with the recoloured line opens a nine-slot
 * menu holding Ja, the question and Nein, and clicking in that menu casts a vote through
 * ConfigManager. The menu is recognised only by its title and the buttons only by their display
 * names or type, so these strings must match between the two handlers.
 */
package sign;

import cfg.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import u.main.Main;

public class SignEvent implements Listener {

	
	private Main plugin;

    public SignEvent(Main main)
    {
        this.plugin = main;
    }

	@EventHandler
    public void onSignChange(SignChangeEvent e) {
        Player p = e.getPlayer();
        if(p.hasPermission("umfrage.setsign")) {
            // The check ignores case, and the formatted text written by setLine is exactly what
            // onPlayerInteractWithSign compares against, so the two strings must stay equal.
            if(e.getLine(0).equalsIgnoreCase("[Umfrage]")) {
                e.setLine(0, "§7[§eUmfrage§7]");
                p.sendMessage(Main.Prefix + "§2Schild platziert!");
            }
        }

    }

    @EventHandler
    public void onPlayerInteractWithSign(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            // For RIGHT_CLICK_BLOCK the clicked block is set, so getState can be called here.
            if(e.getClickedBlock().getState() instanceof Sign) {
                Sign s = (Sign) e.getClickedBlock().getState();
                if(s.getLine(0).equalsIgnoreCase("§7[§eUmfrage§7]")) {
                	
                	
                	
                	// The inventory has no holder; its title is the only thing onInventory uses to
                	// tell this menu apart.
                	Inventory inv = Bukkit.createInventory(null, 9, "§eUmfrage");
                
                	
                	ItemStack answerYes = new ItemStack(Material.PAPER,1);
                	ItemMeta answerYesMeta = answerYes.getItemMeta();
                	answerYesMeta.setDisplayName("§2Ja");
                	answerYes.setItemMeta(answerYesMeta);
                	
                	ItemStack answerNo = new ItemStack(Material.PAPER,1);
                	ItemMeta answerNoMeta = answerNo.getItemMeta();
                	answerNoMeta.setDisplayName("§cNein");
                	answerNo.setItemMeta(answerNoMeta);
                	
                	ItemStack question = new ItemStack(Material.BOOK_AND_QUILL,1);
                	ItemMeta questionMeta = answerNo.getItemMeta();
                	questionMeta.setDisplayName("§e" + ConfigManager.getQuestion());
                	question.setItemMeta(questionMeta);
                	
                	// filler: stained glass pane (id 160, data 15)
                	ItemStack item = new ItemStack(160, 1, (short) 15);
                    ItemMeta meta = item.getItemMeta();
              
                    meta.setDisplayName(" ");
                 
                    item.setItemMeta(meta);
                	
                	 // Every slot gets a pane first and slots 2, 4 and 6 are overwritten after,
                	 // giving pane, pane, Ja, pane, question, pane, Nein, pane, pane.
                	 for(int i = 0; i < 9; i++) {
                    	 inv.setItem(i, item);
                		 
                    	 
                	 }
                    
                	 
                    inv.setItem(2, answerYes);
                    inv.setItem(4, question);
                    inv.setItem(6, answerNo);
                    
                    
                    
                    p.openInventory(inv);
                    
                    	
                    
                    
   
                   
                }
            }
        }

    }
    

    @EventHandler
    public void onInventory(InventoryClickEvent e) {
   	 Player p = (Player)e.getWhoClicked();
   	 if(e.getInventory().getName().equalsIgnoreCase("§eUmfrage")) {
   		// Clicks outside the window, on an empty slot or on an unnamed item are left alone.
   		if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null
   				|| e.getCurrentItem().getItemMeta().getDisplayName() == null) {
   			return;
   		}
   		// Cancelling keeps the paper from being taken out, and the menu is closed before the vote
   		// is recorded.
   		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§2Ja")) {
   			e.setCancelled(true);
   			p.closeInventory();

   			
  
   			ConfigManager.addYes(1, p);
   
   		}
   		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cNein")) {
  
   			e.setCancelled(true);
   			p.closeInventory();
   			ConfigManager.addNo(1, p);
   		}
   		// The book is matched by type, not name, since its name is the question text and can be
   		// anything.
   		if(e.getCurrentItem().getType() == Material.BOOK_AND_QUILL) {
   			e.setCancelled(true);
   		}
   		// The filler panes carry the name " ", so cancelling here stops them being taken out of
   		// the menu.
   		if(e.getCurrentItem().getItemMeta().getDisplayName().equals(" ")) {
   			e.setCancelled(true);
   		}
   		
   
   	 }
    }
  
	
	
}
